/*
 * Marker interface with no members, implemented by NoDataMsgEvent.
 */
package app.ui;

public interface NoDataEvent {}
