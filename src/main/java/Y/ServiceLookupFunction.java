/*
 * Looks up a descriptor provider for an AssemHost and also adds actions for the QR code screen.
 * Selector 0 returns the registered DescriptorProvider. If none is registered and the resolved
 * class is an interface, it returns a new PolymorphicSerializerHolder; otherwise it returns null.
 * Selector 1 does the same lookup but passes the result through SerializerUtil.wrap. Selector 2
 * tests its argument for null, and selectors 3 and 4 add actions to a ClickActionHandler.
 */
package Y;

import X.AssemHost;
import X.AssemNameResolver;
import X.ClickActionHandler;
import X.BarOptionsFactory;
import X.DefaultConfigProvider;
import X.DescriptorProvider;
import X.DescriptorRegistry;
import X.PolymorphicSerializerHolder;
import X.SerializerUtil;

import com.ss.android.ugc.aweme.qrcode.QRCodeFragment;

import kotlin.jvm.functions.Function1;

public class ServiceLookupFunction implements Function1 {
    public final int switching_field;

    public ServiceLookupFunction(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (switching_field) {
            case 0:
                AssemHost assemHost = (AssemHost) obj;
                DescriptorProvider descriptorProvider = DescriptorRegistry.findDescriptor(assemHost);
                if (descriptorProvider != null) {
                    return descriptorProvider;
                }
                // A class that is not an interface and has no registered descriptor has no
                // fallback, so null is returned.
                if (!AssemNameResolver.resolve(assemHost).isInterface()) {
                    return null;
                }
                return new PolymorphicSerializerHolder(assemHost);
            case 1:
                AssemHost assemHost2 = (AssemHost) obj;
                DescriptorProvider descriptorProvider2 = DescriptorRegistry.findDescriptor(assemHost2);
                if (descriptorProvider2 == null) {
                    if (!AssemNameResolver.resolve(assemHost2).isInterface()) {
                        return null;
                    }
                    descriptorProvider2 = new PolymorphicSerializerHolder(assemHost2);
                }
                // Unlike case 0, a found or newly created provider is always wrapped; only the
                // no-fallback path returns a bare null.
                return SerializerUtil.wrap(descriptorProvider2);
            case 2:
                // Returns true for a null argument and false otherwise, boxed to fit the Function1
                // signature.
                return Boolean.valueOf(obj == null);
            case 3:
                ClickActionHandler handler = (ClickActionHandler) obj;
                // Reading the page id makes sure the page class is initialized
                String pageId = QRCodeFragment._pnsPageId;
                BarOptionsFactory barOptionsFactory = DefaultConfigProvider.factory;
                barOptionsFactory.getClass();
                handler.addAction(new BarOptionsEventAction(barOptionsFactory, 7));
                return null;
            case 4:
                ClickActionHandler handler2 = (ClickActionHandler) obj;
                // Reads the same QRCodeFragment page id as case 3 but adds a QRCodeEventAction
                // instead of a bar options action.
                String pageId2 = QRCodeFragment._pnsPageId;
                handler2.addAction(new QRCodeEventAction(3));
                return null;
            default:
                return null;
        }
    }
}
