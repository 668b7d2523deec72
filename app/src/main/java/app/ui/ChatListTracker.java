/*
 * Tracker callbacks for chat list events, taking a string, an int or nothing.
 */
package app.ui;

public interface ChatListTracker {

void onBegin(String str);


void onCount();

void onLabel(int i);

void onKey(String str);

void onFlag(int i);

void onFlush(String str);

void onLevel(String str);

void onNote();

void onReset(String str);
}
