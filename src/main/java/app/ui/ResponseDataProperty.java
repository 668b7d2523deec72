/*
 * Singleton accessor for the responseData field of ThirdPartyLinkVmState, created with owner
 * class, property name and JVM getter signature.
 */
package app.ui;

import X._18oh;

public final class ResponseDataProperty extends _18oh {

    public static final ResponseDataProperty INSTANCE = new ResponseDataProperty();

    public ResponseDataProperty() {
        super(ThirdPartyLinkVmState.class, "responseData",
                "getResponseData()Lwebcast/api/smb/SMBThirdPartyLinkGetBySkuResponse$ResponseData;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Casting makes any argument that is not a ThirdPartyLinkVmState throw ClassCastException.
        return ((ThirdPartyLinkVmState) obj).responseData;
    }
}
