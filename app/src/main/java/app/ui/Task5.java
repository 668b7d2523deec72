package app.ui;

/** A piece of work to run once, such as what a countdown or a sync runs when it completes. */
public interface Task5 {
    void run();
}
