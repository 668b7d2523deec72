/*
 * Keeps the given NetworkConfig2. The constructor also builds a string from the config's url
 * followed by "region/submit$".
 */
package app.ui;

import kotlin.text.a0;

public final class RegionSubmitKeyBuilder {
    public final NetworkConfig2 config;

    public RegionSubmitKeyBuilder(NetworkConfig2 networkConfig2) {
        this.config = networkConfig2;
        String str = networkConfig2.url;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append(a0.LJLIIL(str, '/'));
        builder.append("region/submit$");
        StringBuilderUtils.build(builder);
    }
}
