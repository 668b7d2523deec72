/*
 * Supplies the cache, creative and persistent root directories. Each call builds a fresh
 * CreativePathConfig and returns one of its fields, and the cache root comes from StickerDirs.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.dm.ICreativePathServiceProxy;

public final class CreativePathService implements ICreativePathServiceProxy {

    @Override
    public final String getCacheRoot() {
        return new CreativePathConfig().StickerDirs;
    }

    @Override
    public final String getCreativeRoot() {
        return new CreativePathConfig().creativeRoot;
    }

    @Override
    public final String getPersistentRoot() {
        return new CreativePathConfig().persistentRoot;
    }
}
