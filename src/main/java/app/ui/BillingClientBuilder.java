/*
 * Collects billing client options and builds a client, picking BillingOverrideClient when the
 * manifest testing flag is on and BillingClientImpl otherwise. The option fields are volatile, so
 * values set on one thread are visible to a build call on another. enableBillingProgram sets one
 * feature flag. build first checks the context, then needs either a listener or a feature flag,
 * and with a listener also needs a PurchaseConfig before it chooses a constructor.
 */
package app.ui;

import android.content.Context;

public final class BillingClientBuilder {
   public volatile PurchaseConfig billingProgramHolder;
   public final Context context;
   public volatile boolean oneTimeProductsEnabled;
   public volatile boolean alternativeBilling;
   public volatile boolean subscriptionsEnabled;
   public volatile boolean billingProgramEnabled;
   public volatile PurchaseUpdateListener purchaseListener;

   public BillingClientBuilder(Context context) {
      this.context = context;
   }

   public final BillingClientImpl build() {
      // A null context is rejected before any flag or listener is looked at.
      if (this.context == null) {
         throw new IllegalArgumentException("Please provide a valid Context.");
      } else {
         // Without a listener, at least one feature flag must be set; for example, after
         // enableBillingProgram oneTimeProductsEnabled is true, so the listener-free constructors
         // taking only context and builder are used.
         if (this.purchaseListener == null) {
            if (!(this.alternativeBilling || this.oneTimeProductsEnabled || this.subscriptionsEnabled || this.billingProgramEnabled)) {
               throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            } else if (this.isBillingOverridesTestingEnabled()) {
               return new BillingOverrideClient(this.context, this);
            } else {
               return new BillingClientImpl(this.context, this);
            }
         } else if (this.billingProgramHolder == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
         } else {
            if (this.purchaseListener != null) {
               // The volatile config and listener are read into locals once, so each is read a
               // single time and those values are passed to the constructor.
               PurchaseConfig config = this.billingProgramHolder;
               PurchaseUpdateListener listener = this.purchaseListener;
               if (this.isBillingOverridesTestingEnabled()) {
                  return new BillingOverrideClient(config, this.context, listener, this);
               } else {
                  return new BillingClientImpl(config, this.context, listener, this);
               }
            } else {
               PurchaseConfig config = this.billingProgramHolder;
               if (this.isBillingOverridesTestingEnabled()) {
                  return new BillingOverrideClient(config, this.context, this);
               } else {
                  return new BillingClientImpl(config, this.context, this);
               }
            }
         }
      }
   }

   public final void enableBillingProgram() {
      // Builds a holder with program code 1, then maps the code to a flag: 1 one-time products, 2
      // subscriptions, 3 alternative billing, 4 billing program; any other code throws. Here the
      // code is 1, so oneTimeProductsEnabled becomes true.
      BillingProgramBuilder programBuilder = new BillingProgramBuilder();
      programBuilder.billingProgram = 1;
      BillingProgramHolder holder = new BillingProgramHolder(programBuilder);
      switch (holder.billingProgram) {
         case 1:
            this.oneTimeProductsEnabled = true;
            return;
         case 2:
            this.subscriptionsEnabled = true;
            return;
         case 3:
            this.alternativeBilling = true;
            return;
         case 4:
            this.billingProgramEnabled = true;
            return;
         default:
            throw new IllegalArgumentException("An invalid BillingProgram has been provided.");
      }
   }

   // Reads the testing flag from the application's manifest meta-data
   public final boolean isBillingOverridesTestingEnabled() {
      try {
         Context context = this.context;
         // 128 is PackageManager.GET_META_DATA, which asks for metaData to be filled in; without
         // it metaData would be null.
         return ViewUtils5.getApplicationInfo(context.getPackageManager(), context.getPackageName(), 128).metaData
                 .getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
      } catch (Exception e) {
         // Any failure, such as a package lookup error or a null metaData bundle, is treated as
         // testing disabled.
         return false;
      }
   }
}
