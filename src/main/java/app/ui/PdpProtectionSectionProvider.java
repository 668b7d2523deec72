/*
 * Adds the protection card to the product page when the pack's user rights module places its
 * protection module at position 1 and the context isn't hidden. The result is either empty or
 * exactly a default divider followed by one ProtectionModuleData. That card is built from the
 * protection module's title, subtitle, position, content, detail page link and daInfo. The view
 * model argument is not read.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProtectionModuleContent;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightsModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightsProtectionModule;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.ArrayList;
import java.util.List;

/**
 * PDP Protection section provider (position 1).
 * Adds a divider and the protection card when the protection module sits at position 1.
 */
public final class PdpProtectionSectionProvider extends CardBuilderBase {

    @Override
    public final List build(Object viewModel, Object context) {
        CardRequestContext requestContext = (CardRequestContext) context;
        ArrayList result = new ArrayList();
        ProductPackStruct productPack = requestContext.productPack;

            // Condition: position == 1 AND hidden == false
            if (!requestContext.isHidden) {
                UserRightsModule urm = productPack.userRightsModule;
                if (urm != null) {
                    UserRightsProtectionModule protection = urm.protectionModule;
                    if (protection != null) {
                        Integer pos = protection.position;
                        // A null user rights module, protection module or position leaves the list
                        // empty, and so does any position other than 1. Position 3 is handled by
                        // PdpUserRightsSectionProvider instead.
                        if (pos != null && pos.intValue() == 1) {
                            // Divider before protection
                            result.add(CardDividerStyles.DIVIDER_STYLE_DEFAULT);

                            {
                                Integer position = protection.position;
                                ECRichText title = protection.title;
                                ECRichText subtitle = protection.subtitle;
                                List<ProtectionModuleContent> contents = protection.content;
                                String link = protection.detailPageLink;
                                String daInfo = protection.daInfo;
                                // The position passed on is the value already checked above, so it
                                // is 1 here.
                                result.add(new ProtectionModuleData(title, subtitle, position, contents, link, daInfo));
                            }
                        }
                    }
                }
            }

        return result;
    }
                     }
