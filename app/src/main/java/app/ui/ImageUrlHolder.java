/*
 * Mutable holder whose url starts empty; MediaPayloadBuilder.buildImage passes a fresh instance to
 * its consumer to fill.
 */
package app.ui;

final public class ImageUrlHolder {
    public String url = "";
}
