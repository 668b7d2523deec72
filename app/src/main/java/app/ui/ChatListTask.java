/*
 * Task abstraction with one method; implementers put their work in execute.
 */
package app.ui;

public interface ChatListTask {
    void execute();
}
