/*
 * A shared click listener whose onClick does nothing; INSTANCE is a ready-made object for reuse.
 */
package app.ui;

public final class NoOpClickListenerB5 implements android.view.View.OnClickListener {

    public static final NoOpClickListenerB5 INSTANCE = new NoOpClickListenerB5();

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View v) {
    }
}
