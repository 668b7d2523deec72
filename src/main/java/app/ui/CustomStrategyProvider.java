/*
 * Builds a custom business model for a slot load, choosing its scene from the slot code.
 */
package app.ui;

public final class CustomStrategyProvider extends SlotStrategyHandler {
    @Override
    public final CRouterCustomBusinessModel handle(HandlerParams slotLoadParams) {
        // Slot code 1000 selects FROM_CUSTOM and any other code DEFAULT; the second argument is
        // null and the last a fixed 123.
        return CRouterCustomBusinessModel.create(SlotStrategyHandler.getSlotModel(slotLoadParams), null, slotLoadParams.slotInfo.code == 1000 ? AdSceneEnum.FROM_CUSTOM : AdSceneEnum.DEFAULT, 123);
    }

    @Override
    public final boolean canHandle(HandlerParams slotLoadParams) {
        // Accepts only slots whose model scene is anything other than DEFAULT.
        return SlotStrategyHandler.getSlotModel(slotLoadParams).sceneType != AdSceneEnum.DEFAULT;
    }
}
