/*
 * DiffItem2 extension that takes an arbitrary payload object and exposes a list of string ids.
 */
package app.ui;

import java.util.List;

public interface PaymentDataSource extends DiffItem2 {
    void setPayload(Object payload);

    List<String> getIds();
}
