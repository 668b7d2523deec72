package app.ui;

/**
 * Task that logs "finish" for choose-music.
 */
public final class ChooseMusicFinishTask implements Task {

    /**
     * Stateless, so this single instance can be reused for every run.
     */
    public static final ChooseMusicFinishTask INSTANCE = new ChooseMusicFinishTask();

    @Override
    public void run() {
        ToolsLog.info("choose-music", "finish");
    }
}
