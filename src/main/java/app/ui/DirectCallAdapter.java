/*
 * Call adapter that reports the response type it was built with and returns each SsHttpCall
 * without wrapping it.
 */
package app.ui;

import com.bytedance.retrofit2.SsHttpCall;

import java.lang.reflect.Type;

public final class DirectCallAdapter implements CallAdapterTarget<Object,ApiCall<?>> {
    public final Type responseType;

    public DirectCallAdapter(Type responseType){
        // Within this class, only getResponseType reads it.
        this.responseType=responseType;
    }

    @Override
    public Type getResponseType(){
        return responseType;
    }

    // The call is handed back unchanged.
    @Override
    public Object adapt(SsHttpCall call){
        return call;
    }
}
