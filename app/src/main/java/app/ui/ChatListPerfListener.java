/*
 * Performance event callbacks for the chat list; most take a long, one takes an int, and onBind
 * returns a boolean.
 */
package app.ui;

public interface ChatListPerfListener {

void onFrame(long j);



void onKey(long j);

void onNote(long j, String str);



void onLevel(int i);

void onStart(long j);



void onLabel(long j);

void onName(long j);

void onResume(long j);

void onStop(long j);

void onFlag(long j);

boolean onBind(ChatPageContext chatPageContext, boolean z);

void onEnd(long j);
}
