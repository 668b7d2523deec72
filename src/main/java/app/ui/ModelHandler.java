/*
 * Contract for handling one model of type MODEL together with its message context.
 */
package app.ui;

import models.Model;

public interface ModelHandler<MODEL extends Model> {
   void handle(MODEL model, MessageContext3 context);
}
