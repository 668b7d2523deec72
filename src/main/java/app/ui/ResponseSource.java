/*
 * Pushes a result into an emitter and may throw IO or JSON exceptions.
 */
package app.ui;

import java.io.IOException;

import org.json.JSONException;

public interface ResponseSource<T> {
   void subscribe(ResolveEmitter<T> emitter) throws IOException, JSONException;
}
