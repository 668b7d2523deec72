/*
 * Reads pages/injection.json inside the directory that ChannelParser resolves for
 * tiktok_live_ecommerce_ttmall_v3. It returns the file's text, or null when the file does not
 * exist.
 */
package app.ui;

import java.io.File;

public final class InjectionConfigLoader {
    public static final InjectionConfigLoader INSTANCE = new InjectionConfigLoader();

    public static String readInjectionJson() {
        File file = new LocalFile(String.valueOf(ChannelParser.resolve(AccessKeyProvider.get(), "tiktok_live_ecommerce_ttmall_v3")) + "/pages/injection.json");
        if (file.exists()) {
            return FileTextReader.readText(file);
        }
        return null;
    }
}
