/*
 * Adapts a collection of DraftFileInfo to FileMapSource so the entries can be grouped by file
 * extension.
 */
package app.ui;

import java.util.Iterator;

/**
 * 按文件扩展名分组的数据源。
 */
public final class FileExtensionIterable implements FileMapSource {

    public final Iterable fileInfos;

    public FileExtensionIterable(Iterable fileInfos) {
        this.fileInfos = fileInfos;
    }

    @Override
    public final Iterator<DraftFileInfo> iterator() {
        return this.fileInfos.iterator();
    }

    @Override
    public final Object keyOf(Object value) {
        // Returns the grouping key; each value must be a DraftFileInfo or the cast fails.
        return ((DraftFileInfo) value).fileExtension;
    }
}
