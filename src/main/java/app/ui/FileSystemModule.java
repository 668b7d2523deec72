/*
 * Installs the file-system API when its lifecycle starts. The constructor captures the module
 * registry and its file API. onStart then builds one FsBridge over a FileContext holding the
 * Android Context, that file API and the API registry, and registers every handler against that
 * single bridge, so they all share it. Names are added in three ways: wrapped in AsyncHandler and
 * passed to register, placed directly into the handlers map, or passed to registerNamed. onExit is
 * empty, so nothing here undoes the registrations.
 */
package app.ui;

import android.content.Context;

public final class FileSystemModule extends LifecycleAdapter {
    /**
     * Kept so that onStart can reach the config and the API registry.
     */
    public final ModuleRegistry2 runtime;
    /**
     * Read from the registry once at construction, so a later reassignment of mgr2.fileApi is not
     * seen through this field.
     */
    public final FileManager fileApi;

    public FileSystemModule(ModuleRegistry2 mgr2) {
        this.runtime = mgr2;
        this.fileApi = mgr2.fileApi;
    }

    @Override
    public final void onExit() {
    }

    @Override
    public final void onStart() {
        // runtime.config must supply a Context by the time onStart runs, because the Context is
        // passed into the FileContext below.
        Context ctx = this.runtime.config.getContext();
        ModuleRegistry2 mgr11 = this.runtime;
        ApiRegistry hr = mgr11.apiRegistry;

        // One bridge serves all handlers. Each handler is constructed with io, and each
        // AsyncHandler wrapper also receives io as its third argument.
        FsBridge io = new FsBridge(new FileContext(ctx, this.fileApi, hr));

        hr.register(new AsyncHandler("readFile", new ReadFileHandler(io), io));
        hr.register(new AsyncHandler("readFileArrayBuffer", new ReadFileArrayBufferHandler(io), io));
        hr.register(new AsyncHandler("access", new AccessHandler(io), io));
        hr.register(new AsyncHandler("getSavedFileList", new GetSavedFileListHandler(io), io));
        hr.register(new AsyncHandler("removeSavedFile", new RemoveFileHandler(io), io));
        hr.register(new AsyncHandler("saveFile", new SaveFileHandler(io), io));
        hr.register(new AsyncHandler("copyFile", new CopyFileHandler(io), io));
        hr.register(new AsyncHandler("rename", new RenameHandler(io), io));
        hr.register(new AsyncHandler("rmdir", new RmdirHandler(io), io));
        hr.register(new AsyncHandler("unlink", new UnlinkHandler(io), io));
        hr.register(new AsyncHandler("truncate", new TruncateHandler(io), io));
        hr.register(new AsyncHandler("readZipEntry", new ReadZipEntryHandler(io), io));
        hr.register(new AsyncHandler("readCompressedFile", new ReadCompressedFileHandler(io), io));
        hr.register(new AsyncHandler("unzip", new UnzipHandler(io), io));
        hr.register(new AsyncHandler("appendFile", new AppendFileHandler(io), io));
        hr.register(new AsyncHandler("writeFile", new WriteFileHandler(io), io));
        hr.register(new AsyncHandler("stat", new StatHandler(io), io));
        hr.register(new AsyncHandler("fstat", new FstatHandler(io), io));
        hr.register(new AsyncHandler("getFileInfo", new GetFileInfoHandler(io), io));
        hr.register(new AsyncHandler("ftruncate", new FtruncateHandler(io), io));
        hr.register(new AsyncHandler("open", new OpenHandler(io), io));
        hr.register(new AsyncHandler("read", new ReadHandler(io), io));
        hr.register(new AsyncHandler("close", new CloseHandler(io), io));
        hr.register(new AsyncHandler("mkdir", new MkdirHandler(io), io));
        // Both readDir and readdir are registered, each with its own handler class, so either
        // spelling is answered.
        hr.register(new AsyncHandler("readDir", new ReadDirHandler(io), io));
        hr.register(new AsyncHandler("readdir", new ReaddirHandler(io), io));
        hr.register(new AsyncHandler("write", new WriteHandler(io), io));
        hr.register(new AsyncHandler("decompress", new DecompressHandler(io), io));
        hr.register(new AsyncHandler("readFileSync", new ReadFileSyncHandler(io), io));
        hr.register(new AsyncHandler("readFileArrayBufferSync", new ReadFileArrayBufferSyncHandler(io), io));
        hr.register(new AsyncHandler("accessSync", new AccessSyncHandler(io), io));
        hr.register(new AsyncHandler("mkdirSync", new MkdirSyncHandler(io), io));
        hr.register(new AsyncHandler("saveFileSync", new SaveFileSyncHandler(io), io));
        hr.register(new AsyncHandler("copyFileSync", new CopyFileSyncHandler(io), io));
        hr.register(new AsyncHandler("renameSync", new RenameSyncHandler(io), io));
        hr.register(new AsyncHandler("rmdirSync", new RmdirSyncHandler(io), io));
        hr.register(new AsyncHandler("unlinkSync", new UnlinkSyncHandler(io), io));
        hr.register(new AsyncHandler("truncateSync", new TruncateSyncHandler(io), io));
        hr.register(new AsyncHandler("readZipEntrySync", new ReadZipEntrySyncHandler(io), io));
        hr.register(new AsyncHandler("readCompressedFileSync", new ReadCompressedFileSyncHandler(io), io));
        hr.register(new AsyncHandler("appendFileSync", new AppendFileSyncHandler(io), io));
        hr.register(new AsyncHandler("writeFileSync", new WriteFileSyncHandler(io), io));
        hr.register(new AsyncHandler("statSync", new StatSyncHandler(io), io));
        hr.register(new AsyncHandler("fstatSync", new FstatSyncHandler(io), io));
        hr.register(new AsyncHandler("getFileInfoSync", new GetFileInfoSyncHandler(io), io));
        hr.register(new AsyncHandler("ftruncateSync", new FtruncateSyncHandler(io), io));
        hr.register(new AsyncHandler("openSync", new OpenSyncHandler(io), io));
        hr.register(new AsyncHandler("readSync", new ReadSyncHandler(io), io));
        hr.register(new AsyncHandler("closeSync", new CloseSyncHandler(io), io));
        hr.register(new AsyncHandler("readDirSync", new ReadDirSyncHandler(io), io));
        hr.register(new AsyncHandler("readdirSync", new ReaddirSyncHandler(io), io));
        // writeSync is the one name that skips register. A SyncHandler with a null third argument,
        // instead of io, is stored straight into hr.handlers under its name.
        SyncHandler fe = new SyncHandler("writeSync", new WriteSyncRawHandler(io), null);
        hr.handlers.put("writeSync", fe);
        hr.register(new AsyncHandler("decompressSync", new DecompressSyncHandler(io), io));
        // The buffer-based variants go through registerNamed with a null first argument and the
        // handler object itself, with no AsyncHandler wrapper.
        hr.registerNamed(null, "writeFileBuffer", new WriteFileBufferHandler(io));
        hr.registerNamed(null, "writeFileBufferSync", new WriteFileBufferSyncHandler(io));
        hr.registerNamed(null, "readFileBuffer", new ReadFileBufferHandler(io));
        hr.registerNamed(null, "readFileBufferSync", new ReadFileBufferSyncHandler(io));
        hr.registerNamed(null, "decompressBuffer", new DecompressBufferHandler(io));
        hr.registerNamed(null, "decompressBufferSync", new DecompressBufferSyncHandler(io));
        // readCompressedFile, readCompressedFileSync, readZipEntry and readZipEntrySync were
        // already registered above. These calls pass the same names again with buffer handlers, so
        // which handler answers depends on how ApiRegistry resolves a repeated name.
        hr.registerNamed(null, "readCompressedFile", new ReadCompressedFileBufferHandler(io));
        hr.registerNamed(null, "readCompressedFileSync", new ReadCompressedFileBufferSyncHandler(io));
        hr.registerNamed(null, "readZipEntry", new ReadZipEntryBufferHandler(io));
        hr.registerNamed(null, "readZipEntrySync", new ReadZipEntryBufferSyncHandler(io));
    }
}
