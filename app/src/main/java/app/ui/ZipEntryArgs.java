package app.ui;

import java.util.List;

/**
 * A readZipEntry call's options as FsBridge.parseWriteEntries reads them: the zip's path, the
 * call-level encoding, the entries asked for, and whether all entries are read.
 */
public final class ZipEntryArgs {
    public final String filePath;
    public final String outputPath;
    public final List<ZipEntryReadRequest> requests;
    public final boolean flag;

    public ZipEntryArgs(String filePath, String outputPath, List<ZipEntryReadRequest> requests, boolean flag) {
        this.filePath = filePath;
        this.outputPath = outputPath;
        this.requests = requests;
        this.flag = flag;
    }
}
