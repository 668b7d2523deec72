package app.ui;

import android.os.Bundle;

/**
 * The screen to open, paired with the Bundle of arguments for it.
 */
public final class NavigationTarget {
    public final InboxScreenType destination;
    public final Bundle arguments;

    public NavigationTarget(InboxScreenType destination, Bundle arguments) {
        this.destination = destination;
        this.arguments = arguments;
    }
}
