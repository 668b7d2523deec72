/*
 * Observer tied to a task record that ignores items and errors and disposes itself when the stream
 * completes; subclasses may override completion.
 */
package app.ui;

public class DisposableTaskObserver<T> extends BaseClaimObserver<T> {
    public final TaskInfo taskInfo;

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        // Releases the subscription once the stream finishes.
        dispose();
    }

    @Override
    public final void onNext(T t) {
    }

    public DisposableTaskObserver(TaskInfo task) {
        this.taskInfo = task;
    }

    @Override
    public final String toString() {
        // For a task whose string form is T, this yields RxDisposableObserver{taskInfo='T}.
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("RxDisposableObserver{");
        builder.append("taskInfo='");
        builder.append(this.taskInfo);
        builder.append('}');
        return StringBuilderUtils.build(builder);
    }
}
