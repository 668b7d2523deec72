/*
 * Receives billing-client purchase updates and turns them into results emitted on the channel's
 * _purchaseUpdate. Response codes -3 and -1 become RetryableErrorOperationResult with its flag
 * true, 1 becomes a cancellation, any other code except 0 a RetryableErrorOperationResult with its
 * flag false. Code 0 runs a signature check on each purchase and emits an OrderUpdated for every
 * one that verifies against the stored RSA public key with SHA1withRSA; if none verifies, error
 * 2033 is emitted instead.
 */
package app.ui;

import android.util.Base64;

import com.android.billingclient.api.Purchase;
import com.bytedance.iap.channel.google.IAPGoogleChannel;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import X._0o4L;
import kotlin.text.Charsets;

public final class PurchaseVerifier implements PurchaseUpdateListener {
    public final IAPGoogleChannel channel;
    public final String publicKey;

    @Override
    public final void onPurchaseUpdate(BillingResult2 billingResult, List<Purchase> purchases) {
        int i = billingResult.responseCode;
        switch (i) {
            // These two codes return before the main switch, reporting the raw code and debug
            // message with the flag set to true.
            case -3:
            case -1:
                int i3 = billingResult.responseCode;
                this.channel._purchaseUpdate.tryEmit(new RetryableErrorOperationResult(i3, billingResult.debugMessage, true));
                return;
        }
        switch (i) {
            case 0:
                // A null list is replaced by _0o4L.INSTANCE, cast to a purchase list, so the loop
                // runs without a null check.
                if (purchases == null) {
                    purchases = (List<Purchase>) (List) _0o4L.INSTANCE;
                }
                List<Purchase> list = purchases;
                String key = this.publicKey;
                List arrayList = new ArrayList();
                for (Object element : list) {
                    Purchase purchase = (Purchase) element;
                    String signatureBase64 = purchase.getOriginalJson();
                    String signature = purchase.getSignature();
                    // A purchase with empty original JSON or an empty signature, or an empty
                    // stored key, gets no check and is never emitted.
                    if (signatureBase64.length() != 0 && key.length() != 0 && signature.length() != 0) {
                        try {
                            // The signed data is the original JSON's UTF-8 bytes; key and
                            // signature are Base64 text decoded with flag 0, the key as an X.509
                            // encoded spec.
                            byte[] data = signatureBase64.getBytes(Charsets.UTF_8);
                            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                            // The key is decoded and rebuilt once per purchase inside the loop.
                            PublicKey publicKeyObj = keyFactory.generatePublic(new X509EncodedKeySpec(Base64.decode(key, 0)));
                            byte[] decodedSignature = Base64.decode(signature, 0);
                            Signature sig = Signature.getInstance("SHA1withRSA");
                            sig.initVerify(publicKeyObj);
                            sig.update(data);
                            boolean isValid = sig.verify(decodedSignature);
                            if (isValid) {
                                arrayList.add(element);
                            }
                        } catch (Throwable th) {
                            // Purchases whose signature cannot be checked are dropped.
                        }
                    }
                }
                // Reached also when purchases arrived but none passed; one 2033 error with flag
                // false goes out and the loop below then emits nothing.
                if (((ArrayList) arrayList).isEmpty()) {
                    this.channel._purchaseUpdate.tryEmit(new RetryableErrorOperationResult(2033, "empty valid purchase list", false));
                }
                Iterator it = ((Iterable) arrayList).iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    // Each verified purchase is emitted on its own, carrying the batch's response
                    // code and debug message with the purchase converted by PurchaseMapper.
                    this.channel._purchaseUpdate.tryEmit(new OrderUpdated(billingResult.responseCode, billingResult.debugMessage, PurchaseMapper.fromBillingPurchase(purchase)));
                }
                return;
            case 1:
                // User cancellation is emitted with code 1 and the debug message.
                this.channel._purchaseUpdate.tryEmit(new CancelledOperationResult(1, billingResult.debugMessage));
                return;
            default:
                // Every remaining code becomes a RetryableErrorOperationResult with its flag
                // false.
                int i4 = billingResult.responseCode;
                this.channel._purchaseUpdate.tryEmit(new RetryableErrorOperationResult(i4, billingResult.debugMessage, false));
                return;
        }
    }

    /**
     * The key string is kept as given and decoded only when a code 0 update arrives.
     */
    public PurchaseVerifier(IAPGoogleChannel iAPGoogleChannel, String str) {
        this.channel = iAPGoogleChannel;
        this.publicKey = str;
    }
}
