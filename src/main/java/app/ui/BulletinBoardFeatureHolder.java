/*
 * Singleton that provides a BulletinBoardFeature through a FeatureValueDelegate. getInst2 asks the
 * delegate for the value and passes it the property reference built in the static block.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.bulletinboard.BulletinBoardFeature;

public final class BulletinBoardFeatureHolder {
    public static final KProperty<Object>[] properties;
    public static final BulletinBoardFeatureHolder INSTANCE;
    public static final FeatureValueDelegate<BulletinBoardFeature> instDelegate;

    public final BulletinBoardFeature getInst2() {
        return instDelegate.getValue(this, properties[0]);
    }

    static {
        // The property metadata is stored before the delegate is created. It is a one-element
        // array describing the property named inst, and getInst2 reads index 0.
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(BulletinBoardFeatureHolder.class, "inst", "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/bulletinboard/BulletinBoardFeature;", 0);
        // Calling getClass on the reflection factory throws if the factory is null.
        Reflection.factory.getClass();
        kPropertyArr[0] = property;
        properties = kPropertyArr;
        INSTANCE = new BulletinBoardFeatureHolder();
        instDelegate = new FeatureValueDelegate<>(Reflection.getOrCreateKotlinClass(BulletinBoardFeature.class));
    }
}
