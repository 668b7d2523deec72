package app.ui;

public final class GiftRenderStateHolder {
    public final LynxRenderOptions renderState = new LynxRenderOptions();

    /**
     * Returns renderer state if it is in a renderable configuration,
     * otherwise returns null.
     */
    public final LynxRenderOptions getValidState() {
        // NONE never qualifies. STICKER needs liveEffect, and every other type needs sourceInfo.
        LynxRenderOptions state = this.renderState;
        EngineType5 type = state.renderType;
        if (type == EngineType5.NONE) {
            return null;
        }
        if (type == EngineType5.STICKER) {
            if (state.liveEffect != null) return state;
        } else if (state.sourceInfo != null) {
            return state;
        }
        return null;
    }
}
