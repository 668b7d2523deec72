package app.ui;

public abstract class AbstractStickerHolder<T extends RankStickerModel> implements StickerView4<T> {
    public final FixedSizeFrameLayout host;
    public boolean paused;
    public T current;

    public AbstractStickerHolder(FixedSizeFrameLayout host) {
        this.host = host;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * On resume, the model buffered while paused is replayed through initialize, not
     * updateSession, and the fixed-size resize then runs.
     */
    public final void setPaused(boolean state) {
        paused = state;
        if (!paused) {
            if (current != null) {
                initialize(current);
            }
            if (host.getEnableFixedSize()) {
                host.resizeTask.run();
            }
        }
    }

    @Override
    public final void update(T model) {
        // While paused, only the latest model is kept.
        if (paused) {
            current = model;
            return;
        }
        // current is first assigned while paused, so unpaused updates call initialize until a
        // paused update stores a model; after that it tracks the latest model.
        if (current == null) {
            initialize(model);
        } else {
            current = model;
            updateSession(model);
        }
    }

    public abstract void initialize(T model);

    public abstract void updateSession(T model);
}
