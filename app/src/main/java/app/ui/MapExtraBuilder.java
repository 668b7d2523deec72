/*
 * Builder for MapExtra2 with no fields; build returns a new empty MapExtra2.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MapExtraBuilder extends Message.Builder<MapExtra2, MapExtraBuilder> {
    @Override
    public MapExtra2 build() {
        return new MapExtra2();
    }
}
