/*
 * Builder whose build() returns a new MaterialFile with both fields null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MaterialFileBuilder extends Message.Builder<MaterialFile, MaterialFileBuilder> {
    @Override
    public MaterialFile build() {
        return new MaterialFile();
    }
}
