/*
 * Key for an event parameter, naming it by a string and typing its value as T.
 */
package app.ui;

/**
 * 定义事件参数键。用于查询事件值。
 */
public interface EventParamSpec<T> {
	String getName();
}
