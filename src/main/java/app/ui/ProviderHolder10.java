/*
 * Lazily creates the MarkdownService by loading a class by name through reflection and caching it
 * in the static provider field. Creation runs under a lock on a string constant. Any Throwable
 * returns null and leaves the field unset, so the next call tries again.
 */
package app.ui;

public final class ProviderHolder10 {

    public static final ProviderHolder10 INSTANCE = new ProviderHolder10();

    public static MarkdownService provider;

    public static MarkdownService getProvider() {

        MarkdownService cached = provider;

        if (cached != null) {
            return cached;
        }

        String className = "com.larus.business.markdown.impl.MarkdownServiceImpl";

        synchronized (className) {

            try {
                Class clazz = Class.forName("ow6.a");
                Object instance = clazz.newInstance();
                provider = (MarkdownService) instance;
            } catch (Throwable ignored) {
                // 实现类无法加载时返回空
                return null;
            }

            return provider;
        }
    }
}
