/*
 * Click callbacks: an action block passes a string, and a radio block passes a string and a
 * boolean.
 */
package app.ui;

public interface BlockClickListener {
    void onActionBlockClick(String str);

    void onRadioBlockClick(String str, boolean z);
}
