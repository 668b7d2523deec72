/*
 * Maps ShareChannelCache's channel infos to their channel keys, keeping source order. It returns
 * null when no infos have been stored, and ShareChannelCache wraps it in a lazy value.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.ShareChannelInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ChannelKeyListSupplier extends LambdaBase implements Function0 {

    public ChannelKeyListSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        List infos = ShareChannelCache.channelInfos;
        List keys;

        // Null infos give null rather than an empty list, so "not set" stays distinct from "no
        // channels".
        if (infos == null) {
            keys = null;
        } else {
            List mapped = new ArrayList(CollectionUtils2.collectionSizeOrDefault(infos, 10));

            // Keys are copied one per info, so duplicates and null keys pass through unchanged.
            Iterator iterator = infos.iterator();
            while (iterator.hasNext()) {
                Object info = iterator.next();
                ShareChannelInfo channelInfo = (ShareChannelInfo) info;
                String key = channelInfo.channelKey;
                mapped.add(key);
            }

            keys = mapped;
        }

        return keys;
    }
}
