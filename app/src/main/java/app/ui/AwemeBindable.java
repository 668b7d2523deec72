package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Implemented by factories whose interactive views need an Aweme. Bind it before createRenderer
 * for it to take effect.
 */
public interface AwemeBindable {
    // Supplies the Aweme that interactive secret-replies sticker views are built with.
    void bindAweme(Aweme aweme);
}
