/*
 * Singleton accessor for the headerCropImageData property of TabState3. The super call describes
 * the owner, the name and the getter signature.
 */
package app.ui;

public final class HeaderCropImagePropertyC extends _18oh {
    public static final HeaderCropImagePropertyC INSTANCE = new HeaderCropImagePropertyC();

    public HeaderCropImagePropertyC() {
        super(TabState3.class, "headerCropImageData", "getHeaderCropImageData()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TabState3) obj).headerCropImageData;
    }
}
