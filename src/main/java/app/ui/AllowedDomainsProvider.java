/*
 * Derives the allowed-domain collection from Settings.allowedDomains. A "*" entry anywhere
 * collapses the result to that single wildcard. Otherwise every entry is copied in order, some
 * with a leading '.' added.
 */
package app.ui;

import com.bytedance.pia.core.setting.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class AllowedDomainsProvider extends LambdaBase implements Function0 {
    public final Settings settings;

    public AllowedDomainsProvider(Settings settings) {
        super(0);
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        Object domains;
        if (settings.allowedDomains.contains("*")) {
            domains = Collections.singleton("*");
        } else {
            List<String> list = settings.allowedDomains;
            // The initial capacity comes from CollectionUtilsJVM.collectionSizeOrDefault with
            // fallback 10. Entries are never dropped, so the output keeps the input's size and
            // order.
            List<String> dst = new ArrayList<>(CollectionUtilsJVM.collectionSizeOrDefault(list, 10));
            for (String s : list) {
                // An entry for which StringsKt.LJJLIIIJ(s, '.') is false gains a '.' prefix, so
                // foo becomes .foo. Other entries are kept as they are.
                if (!StringsKt.LJJLIIIJ(s, '.')) {
                    s = StringBuilderHelper.build(StringBuilderHelper.obtain().append('.').append(s));
                }
                dst.add(s);
            }
            domains = dst;
        }
        return domains;
    }
}
