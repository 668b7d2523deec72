/*
 * Intermediate text handler that passes its registry unchanged to the base controller.
 */
package app.ui;

public class BaseTextHandler extends BaseTextController {
    public BaseTextHandler(StickerComponentRegistry registry) {
        super(registry);
    }
}
