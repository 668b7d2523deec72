/*
 * A shared click listener whose onClick ignores the click; INSTANCE is a ready-made object for
 * reuse.
 */
package app.ui;

public final class NoOpClickListenerA4 implements android.view.View.OnClickListener {

    public static final NoOpClickListenerA4 INSTANCE = new NoOpClickListenerA4();

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View v) {
    }
}
