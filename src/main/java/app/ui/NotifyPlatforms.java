/*
 * Holds a notice message and a list of platform strings. The list starts empty so
 * NotifyPlatformsAdapter can append decoded entries.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class NotifyPlatforms extends Message<NotifyPlatforms, NotifyPlatformsBuilder> {
    public static final ProtoAdapter<NotifyPlatforms> ADAPTER = new NotifyPlatformsAdapter();
    public String notify_msg;
    public List<String> platforms;

    public NotifyPlatforms() {
        super(ADAPTER, ByteString.EMPTY);
        // Only platforms is preset, so notify_msg stays null until tag 2 is read.
        this.platforms = ListUtils15.newMutableList();
    }

    @Override
    public final NotifyPlatformsBuilder newBuilder() {
        return null;
    }
}
