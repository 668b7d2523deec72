/*
 * Base presenter that holds a model and a view. bindModel registers it as the model's notify
 * listener, so the model's success and failure reach it. fetch forwards its arguments to the
 * model's sendRequest and calls onRequestStarted once the request is accepted. clear3 drops the
 * view and unregisters from the model, after which hasView is false.
 */
package app.ui;

public class BasePresenter4<T extends BaseModel, K extends SearchListenerM> implements FeedsNotifyListener {
    // When set, new requests are refused while the model is still loading.
    public boolean allowParallelRequest = true;
    public T model;
    public K view;

    @Override
    public void onFailed(Exception exc) {
    }

    public void onRequestStarted() {
    }

    @Override
    public void onSuccess() {
    }

    public void clear3() {
        this.view = null;
        detachModel();
    }

    public final boolean hasView() {
        return this.view != null;
    }

    public final boolean isModelLoading() {
        T t = this.model;
        return t != null ? t.isLoading() : false;
    }

    public void detachModel() {
        T t = this.model;
        if (t != null) {
            t.clearNotifyListener(this);
            this.model = null;
        }
    }

    public boolean fetch(Object... objArr) {
        // false when there is no model, when the model is loading and allowParallelRequest is
        // true, or when sendRequest refuses; only an accepted request reaches onRequestStarted.
        if (this.model == null || (isModelLoading() && this.allowParallelRequest) || !this.model.sendRequest(objArr)) {
            return false;
        }
        onRequestStarted();
        return true;
    }

    public void bindModel(T t) {
        // t must not be null, because it is registered right after being stored.
        this.model = t;
        this.model.addNotifyListener(this);
    }

    public void bindView(K k) {
        this.view = k;
    }
}
