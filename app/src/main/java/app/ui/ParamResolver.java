/*
 * Contract that maps an object and a string to a resolved value; PullStreamResolver consults one.
 */
package app.ui;

public interface ParamResolver {
  Object resolveValue(Object param1, String param2);
}
