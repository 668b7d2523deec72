/*
 * Lazily created process-wide registry for the image fetcher, image loader, template list and
 * template list factory, which other code assigns through the public fields.
 */
package app.ui;

import java.util.List;

public final class AnoleUgenRegistry {
    /**
     * volatile ensures that a thread seeing a non-null reference also sees the constructor's
     * writes, which double-checked locking relies on.
     */
    public static volatile AnoleUgenRegistry instance;
    public ImageFetcher imageFetcher;
    public ImageLoader imageLoader;
    public List<AnoleTemplate> templates;
    public AnoleTemplateListFactory templateListFactory;

    public static AnoleUgenRegistry getInstance() {
        // The first check avoids locking once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AnoleUgenRegistry.class) {
                if (instance == null) {
                    instance = new AnoleUgenRegistry();
                }
            }
        }
        return instance;
    }
}
