/*
 * Deferred factory: each invoke builds a new SparkCardView from the stored activity, the URI's
 * string form and the card name, so the view is created only when the caller invokes it.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class CardViewFactory implements Function0 {

    public final Activity activity;
    public final Uri uri;
    public final String cardName;

    public CardViewFactory(HostActivity activity, Uri uri, String cardName) {
        this.activity = activity;
        this.uri = uri;
        this.cardName = cardName;
    }

    @Override
    public Object invoke() {
        return new SparkCardView(this.activity, this.uri.toString(), this.cardName);
    }
}
