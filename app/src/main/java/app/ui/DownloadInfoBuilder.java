/*
 * Builder type named in DownloadInfo2's Message generics and returned by its newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DownloadInfoBuilder extends Message.Builder<DownloadInfo2, DownloadInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public DownloadInfo2 build() {
        return null;
    }
}
