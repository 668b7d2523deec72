/*
 * Model taking one or two arguments. Once the base sendRequest accepts them, it posts an
 * ItemDeleteCall on TaskExecutor2 using the model's handler.
 */
package app.ui;

public final class ItemDeleteRequest extends BaseModel<String> {
    @Override
    public final boolean checkParams(Object... params) {
        return params != null && (params.length == 1 || params.length == 2);
    }

    @Override
    public final boolean sendRequest(Object... objects) {
        if (!super.sendRequest(objects)) {
            return false;
        }
        TaskExecutor2.getInstance().post(mHandler, new ItemDeleteCall(objects), 0);
        return true;
    }
}
