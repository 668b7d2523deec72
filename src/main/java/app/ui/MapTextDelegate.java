/*
 * Text delegate that logs each requested key and returns the replacement from the supplied map. It
 * returns null when the key is missing or mapped to null.
 */
package app.ui;

import java.util.Map;

import X._154m;

public final class MapTextDelegate extends CampaignTextProcessor {
    public final Map<String, String> textMap;

    public MapTextDelegate(_154m lottieAnimationView, Map<String, String> map) {
        super(lottieAnimationView);
        this.textMap = map;
    }

    @Override
    public String getText(String str) {
        LazyValue lazyValue = GeniusDefaults.lazyLog;
        GeniusDefaults.log(
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getText text:").append(str)));
        // Both a missing key and a key stored with a null value take this branch.
        if (!this.textMap.containsKey(str) || this.textMap.get(str) == null) {
            return null;
        }
        return this.textMap.get(str);
    }
}
