/*
 * Marker interface joining MutableValueHolder and CoroutineContextHolder, adding no members of its
 * own.
 */
package app.ui;

public interface FlowCollector2<T> extends MutableValueHolder<T>, CoroutineContextHolder
{
}
