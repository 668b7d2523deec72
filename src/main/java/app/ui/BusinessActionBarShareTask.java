/*
 * Listener task that builds an action URL from a URI and a button title when executed, then hands
 * that URL to a UriActionHandler with the stored context.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.ss.android.ugc.aweme.im.b2c.actionbar.ActionBarButtonConfBusiness;
import com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarDataConverterAssem;

public final class BusinessActionBarShareTask implements StickerDismissListener {
    public final Context context;
    public final BusinessChatActionBarDataConverterAssem converter;
    public final Uri uri;
    public final ActionBarButtonConfBusiness buttonConfig;

    public BusinessActionBarShareTask(Context context, BusinessChatActionBarDataConverterAssem converter, Uri uri, ActionBarButtonConfBusiness buttonConfig) {
        this.context = context;
        this.converter = converter;
        this.uri = uri;
        this.buttonConfig = buttonConfig;
    }

    @Override
    public final void execute() {
        // Steps run in this order: convertUrl rewrites the URI string; buildActionUrl combines the
        // current time in milliseconds, that string and the button title; handle then acts on the
        // result. The timestamp is taken at execute time, not at construction.
        new UriActionHandler(
                this.context,
                this.converter.buildActionUrl(
                        System.currentTimeMillis(),
                        this.converter.convertUrl(this.uri.toString()),
                        this.buttonConfig.getTitle()
                )
        ).handle();
    }
}
