/*
 * Turns a form detail response into state for the form view model. A form already submitted only
 * sets the submit status to PRIOR_SUBMIT and pushes a loading-style state. Otherwise the form
 * becomes a list of items: an optional headline, then one list item holding a typed item per
 * server field, then a privacy policy item. While building that list, the view model's required
 * field set, consent check map and required consent set are rebuilt. The list is pushed as new
 * state, the form's source type is written into the tracking context, and a landing page view is
 * reported.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.vm.PcsFormVm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import webcast.api.smb.SMBFormDetailResponse;
import webcast.data.SMBFormConsent;
import webcast.data.SMBFormDetail;
import webcast.data.SMBFormDisclaimer;
import webcast.data.SMBFormField;

public final class FormDataConsumer<T> implements Consumer {
    /**
     * View model whose submit status, state and field and consent bookkeeping this consumer
     * rewrites.
     */
    public final PcsFormVm formVm;

    public FormDataConsumer(PcsFormVm pcsFormVm) {
        this.formVm = pcsFormVm;
    }

    @Override
    public final void accept(Object value) {
        Trace.beginSection("PcsFormVm@8cf5.fetchFormData$2");
        // The value is cast to BaseResponse. A null data payload or a null form gives an empty
        // item list, not an error.
        BaseResponse baseResponse = (BaseResponse) value;

        SMBFormDetailResponse.ResponseData responseData = (SMBFormDetailResponse.ResponseData) baseResponse.data;

        SMBFormDetail form = responseData != null ? responseData.form : null;
        // A prior submission skips all item building and all tracking below.
        if (form != null && form.hasSubmitted) {
            PcsFormVm vm = this.formVm;
            vm.submitStatus = PcsFormSubmitType.PRIOR_SUBMIT;
            vm.setState(new LoadingStateUpdaterAlt());

        } else {


            PcsFormVm vm = this.formVm;
            SMBFormDetailResponse.ResponseData data = (SMBFormDetailResponse.ResponseData) baseResponse.data;
            List items;


            // Re-reads the form from the payload. Null data or a null form yields
            // EmptyList2.INSTANCE as the items.
            if (data == null || (form = data.form) == null) {
                items = EmptyList2.INSTANCE;
            } else {
                ArrayList formItems = new ArrayList();


                // The headline item needs both the headline and the purpose statement to be
                // non-empty; if either is empty, no headline item is added.
                if (form.headline.length() > 0 && form.purposeStatement.length() > 0) {
                    formItems.add(new PcsFormHeadlineItem(form.headline, form.purposeStatement));
                }


                // Cleared before the loop so that keys from an earlier response do not remain.
                vm.requiredFields.clear();


                ArrayList fieldItems = new ArrayList(CollectionSizeUtils.collectionSizeOrDefault(form.fields, 10));

                int index = 0;
                for (SMBFormField formField : form.fields) {
                    int nextIndex = index + 1;
                    // Guards against the int index wrapping negative, which would take more than
                    // Integer.MAX_VALUE fields.
                    if (index < 0) {
                        ListUtils16.throwIndexOverflow();
                        throw null;
                    }
                    SMBFormField field = formField;
                    // The key is brickIndex directly followed by the position, with no separator.
                    // For example, brick "b" at position 2 gives "b2".
                    String fieldKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(field.brickIndex).append(index));
                    int fieldType = field.fieldType;
                    // An autofill default for this field type takes precedence over the server
                    // default. The server value is used only when the autofill lookup returns
                    // null.
                    String defaultValue = PcsAutofill.getDefaultValue(fieldType);
                    if (defaultValue == null) {
                        defaultValue = field.defaultValue;
                    }
                    // Membership in requiredFields depends only on a non-empty default value; the
                    // required flag passed further down comes from isOptional instead.
                    if (defaultValue.length() > 0) {
                        vm.requiredFields.add(fieldKey);
                    }




                    int fieldTypeCode = field.fieldType;
                    String validation = field.validation;
                    // A blank or empty validation string means the field gets no regex.
                    boolean hasValidation = !StringsKt.isBlank(validation);
                    Object obj;
                    Regex regex;
                    if (!hasValidation) {
                        regex = null;


                        obj = null;

                    } else {
                        // An invalid pattern throws from the Regex constructor. The catch wraps
                        // the exception as a failure result, so regex becomes null instead of the
                        // whole form failing.
                        try {
                            obj = new Regex(validation);
                            ResultCompat.constructor_impl(obj);

                            regex = ResultCompat.isFailure_impl(obj) ? null : (Regex) obj;

                        } catch (Throwable e) {
                            obj = new ResultFailure(e);

                            ResultCompat.constructor_impl(obj);

                            regex = ResultCompat.isFailure_impl(obj) ? null : (Regex) obj;
                        }
                    }
                    String brickIndex = field.brickIndex;
                    String labelText = field.labelText;
                    int inputType = field.inputType;


                    // Look up the field kind whose value matches the input type
                    Iterator it = FieldType.getEntries().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        if (((FieldType) obj).getValue() == inputType) {
                            break;
                        }
                    }
                    FieldType formFieldKind = (FieldType) obj;
                    // An input type with no matching entry becomes UNKNOWN, which is then built as
                    // a text field below.
                    if (formFieldKind == null) {
                        formFieldKind = FieldType.UNKNOWN;
                    }


                    // required is simply the inverse of isOptional.
                    boolean required = !field.isOptional;
                    String placeholder = field.placeholder;


                    String[] keys = AutofillSource.getAutofillKeys(fieldTypeCode);


                    String fieldName;
                    // Maps the type code to a name: 1 first_name, 2 last_name, 3 name, 6 gender,
                    // 19 company_name, 20 job_title, 4 email, 5 phone_number, 21
                    // work_phone_number, 22 work_email, 8 country_region, 12 to 15 address parts.
                    // Any other code, such as 7, becomes customized_question.
                    if (fieldTypeCode != 1) {
                        if (fieldTypeCode != 2) {
                            if (fieldTypeCode != 3) {
                                if (fieldTypeCode != 6) {
                                    if (fieldTypeCode != 19) {
                                        if (fieldTypeCode != 20) {
                                            if (fieldTypeCode != 4) {
                                                if (fieldTypeCode != 5) {
                                                    if (fieldTypeCode != 21) {
                                                        if (fieldTypeCode != 22) {
                                                            if (fieldTypeCode != 8) {
                                                                switch (fieldTypeCode) {
                                                                    case 12:
                                                                        fieldName = "address";
                                                                        break;
                                                                    case 13:
                                                                        fieldName = "province_state";
                                                                        break;
                                                                    case 14:
                                                                        fieldName = "city";
                                                                        break;
                                                                    case 15:
                                                                        fieldName = "post_zip_code";
                                                                        break;
                                                                    default:
                                                                        fieldName = "customized_question";
                                                                        break;
                                                                }
                                                            } else {
                                                                fieldName = "country_region";
                                                            }
                                                        } else {
                                                            fieldName = "work_email";
                                                        }
                                                    } else {
                                                        fieldName = "work_phone_number";
                                                    }
                                                } else {
                                                    fieldName = "phone_number";
                                                }
                                            } else {
                                                fieldName = "email";
                                            }
                                        } else {
                                            fieldName = "job_title";
                                        }
                                    } else {
                                        fieldName = "company_name";
                                    }
                                } else {
                                    fieldName = "gender";
                                }
                            } else {
                                fieldName = "name";
                            }
                        } else {
                            fieldName = "last_name";
                        }
                    } else {
                        fieldName = "first_name";
                    }




                    List<String> options = field.options;


                    // An empty option list is passed to the config as null.
                    List optionList = options.isEmpty() ? null : options;

                    FormFieldConfig config = new FormFieldConfig(fieldKey, brickIndex, labelText, formFieldKind, defaultValue, required, placeholder, regex, optionList, keys, fieldTypeCode, fieldName);







                    FormItem2 formItem;


                    // Only SINGLE_SELECT, COUNTRY and PHONE get their own item class. Every other
                    // kind, UNKNOWN included, becomes a text field.
                    switch (formFieldKind) {
                        case SINGLE_SELECT:
                            formItem = new SelectFormField(config);
                            break;
                        case COUNTRY:
                            formItem = new CountryFormField(config);
                            break;
                        case PHONE:
                            formItem = new PhoneFormField(config);
                            break;
                        default:


                            formItem = new TextFormField(config);
                            break;
                    }






                    fieldItems.add(formItem);

                    index = nextIndex;
                }





                // All field items go into a single list item placed after the headline.
                formItems.add(new PcsFormFieldsListItem(fieldItems));
                ((LinkedHashMap) vm.consentChecks).clear();
                vm.requiredConsents.clear();


                SMBFormDisclaimer disclaimer = form.disclaimer;


                // With no disclaimer or a null consent list, both consent collections stay empty.
                if (disclaimer != null) {


                    List<SMBFormConsent> consents = disclaimer.consents;


                    if (consents != null) {
                        int consentIndex = 0;
                        for (SMBFormConsent consent : consents) {
                            int nextConsentIndex = consentIndex + 1;
                            if (consentIndex < 0) {
                                ListUtils16.throwIndexOverflow();
                                throw null;
                            }

                            String label = consent.label;

                            // The key is the position followed by the label. For example, position
                            // 0 and label "Agree" give "0Agree". Each consent starts unchecked.
                            String consentKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(consentIndex).append(label));
                            vm.consentChecks.put(consentKey, false);
                            // Only non-optional consents are added to the set of consents that
                            // must be checked.
                            if (!consent.isOptional) {
                                vm.requiredConsents.add(consentKey);
                            }

                            consentIndex = nextConsentIndex;
                        }
                    }

                }

                String ppCompanyName = form.ppCompanyName;
                // The policy item takes the view model's current submitted flag, not the form's
                // hasSubmitted.
                boolean submitted = vm.submitted;
                String ppLinkUrl = form.ppLinkUrl;
                String ppTiktokUrl = form.ppTiktokUrl;


                SMBFormDisclaimer policyDisclaimer = form.disclaimer;
                // The privacy policy item is always added last, and it receives the disclaimer
                // even when that is null.
                formItems.add(new PrivacyPolicyItem(submitted, ppCompanyName, ppLinkUrl, ppTiktokUrl, policyDisclaimer));

                items = formItems;
            }


            // The item list is pushed as state even when it is empty.
            vm.setState(new FieldsStateUpdater(items));
            PcsFormTrackContext trackContext = this.formVm.trackContext;
            SMBFormDetailResponse.ResponseData trackData = (SMBFormDetailResponse.ResponseData) baseResponse.data;
            SMBFormDetail trackForm = trackData != null ? trackData.form : null;
            // When the form is missing, String.valueOf gets a null Integer and stores the text
            // "null".
            trackContext.formCreateType = String.valueOf(trackForm != null ? Integer.valueOf(trackForm.sourceType) : null);

            // The landing view is reported only on this path, not when the form was already
            // submitted.
            PcsFormTracker.reportLandingPageView(this.formVm.trackContext, "show", null);
        }

        Trace.endSection("PcsFormVm@8cf5.fetchFormData$2");
    }



}
