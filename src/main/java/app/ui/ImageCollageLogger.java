/*
 * Logging helper for image-collage code. When the setting is on, it builds a name prefixed with
 * "ImageCollage.". Otherwise it sends the name and message to ToolsLog.info on the image-collage
 * channel.
 */
package app.ui;

public final class ImageCollageLogger {
    public static final int DEFAULT_VALUE = 0;

    public static void logMessage(String name, String str) {
        // The setting value is unboxed from a Boolean, so a null value would throw here.
        if (((Boolean) ImageCollageSettings.setting.getValue()).booleanValue()) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("ImageCollage.");
            newBuilder.append(name);
            StringBuilderUtils.build(newBuilder);
        } else {
            ToolsLog.info(LogChannel.imageCollage, name, str);
        }
    }
}
