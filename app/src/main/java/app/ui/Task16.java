/*
 * Declares a no-argument unit of work, which the AnimationLayer tasks implement.
 */
package app.ui;

/**
 * 任务接口
 */
public interface Task16 {
    void run();
}
