package app.ui;

public final class FileFingerprintHelper {
    public static final int ZERO = 0;

    // Fingerprint: digest of the first 512 KiB, followed by the total space and the file name.
    public static String muteEncrypt(LocalFile localFile) {
        StringBuilder stringBuilder = new StringBuilder();
        // Reads repeat until the buffer is full or the source ends. For a file shorter than 524288 bytes, the rest of the buffer
        // stays zero, and the whole buffer is digested.
        byte[] bArr = new byte[524288];
        FileSource source = FileStreams.open(localFile);
        BufferedInput bufferedInput = new BufferedInput(source);
        try {
            int total = ZERO;
            while (total < bArr.length) {
                byte[] chunk = new byte[bArr.length - total];
                int count = bufferedInput.read(chunk);
                if (count <= ZERO) {
                    break;
                }
                System.arraycopy(chunk, ZERO, bArr, total, count);
                total += count;
            }
        } catch (Throwable th) {
            CloseableUtils.close(bufferedInput, th);
            throw th;
        }
        CloseableUtils.close(bufferedInput, null);
        // The file name is part of the fingerprint, so identical content under different names
        // gives different results.
        return stringBuilder.append(HexUtils.toHex(DigestUtils.digest(bArr))).append(localFile.getTotalSpace()).append(localFile.getName()).toString();
    }

    /**
     * Returns null for null input or for a path that resolves to empty. Content URIs are
     * fingerprinted directly, without resolving the path.
     */
    public static String obtainFileFingerprint(String str) {
        if (str == null) {
            return null;
        }
        if (UriPathResolver.isContentUri(str)) {
            return muteEncrypt(new LocalFile(str));
        }
        FileAccessManager.INSTANCE.ensureInit();
        String resolvedPath = UriPathResolver.resolvePath(AppContextProvider2.getAppContext(), str);
        if (resolvedPath == null || resolvedPath.length() == 0) {
            return null;
        }
        return muteEncrypt(new LocalFile(resolvedPath));
    }
}
