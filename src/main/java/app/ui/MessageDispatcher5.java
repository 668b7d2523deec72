/*
 * Contract for turning a parameter into a result on behalf of a channel component.
 */
package app.ui;

/**
 * 消息处理器接口
 */
public interface MessageDispatcher5<T,M> {

    Object dispatch(Object param, ChannelComponent2 obs);

}
